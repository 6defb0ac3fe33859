/*
 * Querydsl implementation of the custom sheet-content query, found by Spring Data through the Impl
 * suffix on its class name.
 */
package com.skt.air.apollo.repository;

import com.skt.air.apollo.controller.SheetContentRes;
import com.skt.air.apollo.model.QSheetContent;
import com.skt.air.apollo.model.SheetContent;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.data.jpa.repository.support.QuerydslRepositorySupport;

public class SheetContentRepositoryImpl extends QuerydslRepositorySupport implements SheetContentRepositoryCustom {
	
	public SheetContentRepositoryImpl ( )
    {
        super( SheetContent.class );
    }
	
	private final QSheetContent sc = QSheetContent.sheetContent;
	/**
	 * A second alias, so the root rows and their joined children are separate query variables.
	 */
	private final QSheetContent parent = new QSheetContent("parent");

	// Top-level contents of the sheet, with their children fetched in the same query
	@Override
	public List<SheetContentRes> getSheetContent(Long sheetId){
		// The fetch join yields one row per child, so distinct collapses repeated roots; the left
		// join keeps roots without children, and parent.parent.isNull limits results to the
		// sheet's top-level rows, each mapped to a SheetContentRes.
		return from(parent)
		.distinct()
		.leftJoin(parent.children, sc).fetchJoin()
		.where( 
			parent.parent.isNull().and(parent.sheetId.eq(sheetId))
		)
		.fetch()
		.stream()
		.map(SheetContentRes::new)
		.collect(Collectors.toList());
	}

}
