/*
 * Spring Data repository whose derived query returns one sheet's history rows, newest createDate
 * first.
 */
package com.skt.air.apollo.repository;

import com.skt.air.apollo.model.SheetWorkHistory;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface SheetWorkHistoryRepository extends JpaRepository<SheetWorkHistory, Long> {

	List<SheetWorkHistory> getSheetWorkHistoryBySheetIdOrderByCreateDateDesc(Long sheetId);
}
