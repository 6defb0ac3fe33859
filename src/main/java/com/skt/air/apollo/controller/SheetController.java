/*
 * Lists, saves and deletes sheets, and lets users lock and unlock them. Both lock endpoints go
 * through the private lockSheet. It refuses to act when another user holds the lock, sets or
 * clears lockedBy, saves the sheet, and then announces the change on the /topic/lock message
 * channel.
 */
package com.skt.air.apollo.controller;

import com.skt.air.apollo.model.Sheet;
import com.skt.air.apollo.repository.SheetRepository;
import com.skt.air.common.auth.AuthUtil;
import com.skt.air.common.auth.model.User;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.messaging.simp.SimpMessagingTemplate;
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
@RequestMapping("/api/sheet")
public class SheetController {
	private final SheetRepository sRepo;
	private final SimpMessagingTemplate smt;

	@GetMapping
	public List<Sheet> getListSheet() {
		return sRepo.findAll();
	}

	@Transactional
	@PostMapping
	public Sheet upsertSheet(@RequestBody Sheet sheet) {
		Assert.notNull(sheet, "sheet is null");
		return sRepo.save(sheet);
	}

	@Transactional
	@DeleteMapping("/{sheetId}")
	public void deleteSheet(@PathVariable Long sheetId) {
		sRepo.deleteById(sheetId);
	}
	
	@PreAuthorize("hasRole('USER')")
	@GetMapping("/lock")
	public List<Sheet> getListSheetLockedByMe() {
		return sRepo.findByLockedBy(AuthUtil.getCurrentUser());
	}
	
	@PreAuthorize("hasRole('USER')")
	@Transactional
	@PostMapping("/lock/{sheetId}")
	public Sheet lockSheet(@PathVariable Long sheetId) {
		return lockSheet(sheetId, true);
	}
	
	@PreAuthorize("hasRole('USER')")
	@Transactional
	@DeleteMapping("/lock/{sheetId}")
	public Sheet unlockSheet(@PathVariable Long sheetId) {
		return lockSheet(sheetId, false);
	}

	/**
	 * The sheet must exist, because get() on an empty result throws. Unlocking a sheet that nobody
	 * holds also succeeds and still broadcasts.
	 */
	private Sheet lockSheet(Long sheetId, boolean isLock) {
		Assert.notNull(sheetId, "sheetId is null");
		Sheet toLock = sRepo.findById(sheetId).get();
		User me = AuthUtil.getCurrentUser();
		User locker = toLock.getLockedBy();
		// Users are compared by id, so the holder can lock again or unlock, while a null holder
		// lets anyone proceed.
		if(locker != null && !locker.getId().equals(me.getId())) {
			throw new RuntimeException("다른 사용자가 이미 잠군 항목");
		}
		toLock.setLockedBy(isLock ? me : null);
		Sheet sheet = sRepo.save(toLock);
		// The broadcast is sent after the save, and it always names the caller, even when
		// unlocking.
		broadcastLock(sheetId, isLock, me);
		return sheet;
	}
	
	/**
	 * The message has four tab-separated fields: sheet id, "lock" or an empty string, user id and
	 * username. For example, sheet 7 locked by user 3 gives "7\tlock\t3\t" followed by the
	 * username.
	 */
	public void broadcastLock(Long sheetId, boolean isLock, User locker) {
		smt.convertAndSend("/topic/lock", String.format("%d\t%s\t%d\t%s",
				sheetId, isLock ? "lock" : "", locker.getId(), locker.getUsername()));
	}
}
