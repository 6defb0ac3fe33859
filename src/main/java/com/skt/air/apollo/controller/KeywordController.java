/*
 * Serves the complete keyword list as JSON over a GET on the keyword path, with no paging or
 * filtering.
 */
package com.skt.air.apollo.controller;

import com.skt.air.apollo.model.Keyword;
import com.skt.air.apollo.repository.KeywordRepository;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RequiredArgsConstructor
@RestController
@RequestMapping("/api/keyword")
public class KeywordController {
	private final KeywordRepository kwdRepo;

	@GetMapping
	public List<Keyword> getListKeyword() {
		// Returns every stored keyword as it is, so the response grows with the table.
		return kwdRepo.findAll();
	}
}
