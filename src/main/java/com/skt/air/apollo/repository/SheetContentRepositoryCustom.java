/*
 * Declares the hand-written sheet query that SheetContentRepository exposes to callers.
 */
package com.skt.air.apollo.repository;

import com.skt.air.apollo.controller.SheetContentRes;

import java.util.List;

public interface SheetContentRepositoryCustom {
	public List<SheetContentRes> getSheetContent(Long sheetId);

}
