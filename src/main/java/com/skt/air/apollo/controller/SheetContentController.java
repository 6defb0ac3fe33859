/*
 * Reads, adds, deletes and reflags the nodes of a sheet's content tree, and records each change.
 * Each write method changes sheet content and then passes the affected node to
 * makeSheetWorkHistory, which saves a history row with the node's sheet, keyword, parent keyword,
 * work type and current user. A write and its history row run in the same transaction, so a
 * failure in either rolls back both. Writes need the USER role, while reading content and history
 * does not.
 */
package com.skt.air.apollo.controller;

import com.skt.air.apollo.model.ContentFlagMap;
import com.skt.air.apollo.model.EWorkType;
import com.skt.air.apollo.model.Keyword;
import com.skt.air.apollo.model.SheetContent;
import com.skt.air.apollo.model.SheetWorkHistory;
import com.skt.air.apollo.repository.ContentFlagMapRepository;
import com.skt.air.apollo.repository.KeywordRepository;
import com.skt.air.apollo.repository.SheetContentRepository;
import com.skt.air.apollo.repository.SheetWorkHistoryRepository;
import com.skt.air.common.auth.AuthUtil;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RequiredArgsConstructor
@RestController
@RequestMapping("/api")
public class SheetContentController {
	private final SheetContentRepository scRepo;
	private final SheetWorkHistoryRepository swhRepo;
	private final KeywordRepository kwdRepo;
	private final ContentFlagMapRepository cfmRepo;

	@GetMapping("/sheetContent/{sheetId}")
	public List<SheetContentRes> getSheetContent(@PathVariable Long sheetId) {
		return scRepo.getSheetContent(sheetId);
	}

	@PreAuthorize("hasRole('USER')")
	@Transactional
	@PostMapping("/sheetContent")
	public SheetContent upsertSheetContent(@RequestBody Map<String, Long> toAdd) {
		Assert.notNull(toAdd, "toAdd is null");
		// The body is read as a map of ids: sheetId, keywordId, and optional parentId and
		// parentKeywordId. The keyword is loaded and throws if no row has that id. The parent is
		// only a placeholder holding the given ids, not a loaded row.
		SheetContent scToAdd = SheetContent.builder()
				.sheetId(toAdd.get("sheetId"))
				.keyword(kwdRepo.findById(toAdd.get("keywordId")).get())
				.parent(toAdd.get("parentId") == null ? null : SheetContent.builder()
				.id(toAdd.get("parentId"))
				.keyword(Keyword.builder().id(toAdd.get("parentKeywordId")).build())
				.build())
				.build();
		// The history is built before the node is saved, which works because it copies only the
		// sheet id and keywords, not the new node's id.
		makeSheetWorkHistory(EWorkType.ADD, scToAdd);
		return scRepo.save(scToAdd);
	}

	@PreAuthorize("hasRole('USER')")
	@Transactional
	@DeleteMapping("/sheetContent/{scId}")
	public SheetWorkHistory deleteSheetContent(@PathVariable Long scId) {
		Assert.notNull(scId, "scId is null");
		// The node is read before the delete so that its fields are still available for the
		// history row afterwards.
		Optional<SheetContent> toDel = scRepo.findById(scId);
		Assert.isTrue(toDel.isPresent(), "SheetContent is null");
		scRepo.deleteById(scId);
		return makeSheetWorkHistory(EWorkType.DEL, toDel.get());
	}

	@PreAuthorize("hasRole('USER')")
	@Transactional
	@PostMapping("/sheetContent/{scId}")
	public void upsertSheetContentFlags(@PathVariable Long scId, @RequestBody List<Long> flags) {
		Assert.notNull(scId, "scId is null");
		// getOne gives a lazy reference, and touching getCfMap loads the node, so an unknown id
		// fails at that point.
		SheetContent scToSave = scRepo.getOne(scId);
		// The flags replace the whole set: every old mapping is removed and one new mapping is
		// saved per id in the body, so an empty list clears all flags.
		cfmRepo.deleteAll(scToSave.getCfMap());
		cfmRepo.saveAll(flags.stream()
				.map(f -> ContentFlagMap.builder()
				.sheetContent(scToSave)
				.flagId(f)
				.build())
				.collect(Collectors.toSet()));
		makeSheetWorkHistory(EWorkType.MOD, scToSave);
	}
	
	/**
	 * The parent's keyword is copied as a bare Keyword holding only its id, which is all the
	 * history row needs. For a root node the parent keyword is null.
	 */
	private SheetWorkHistory makeSheetWorkHistory(EWorkType workType, SheetContent content) {
		SheetContent parent = content.getParent();
		return swhRepo.save(SheetWorkHistory.builder()
				.sheetId(content.getSheetId())
				.keyword(content.getKeyword())
				.parentKeyword(parent == null ? null : Keyword.builder().id(parent.getKeyword().getId()).build())
				.workType(workType)
				.creater(AuthUtil.getCurrentUser())
				.build());
	}

	@GetMapping("/sheetWorkHistory/{sheetId}")
	public List<SheetWorkHistory> getSheetWorkHistory(@PathVariable Long sheetId) {
		Assert.notNull(sheetId, "sheetId is null");
		return swhRepo.getSheetWorkHistoryBySheetIdOrderByCreateDateDesc(sheetId);
	}
}
