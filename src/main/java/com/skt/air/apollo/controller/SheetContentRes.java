/*
 * Builds a JSON-friendly view of one content node. It keeps the node's ids and keyword, converts
 * its children recursively into the same view, and reduces its flag mappings to a set of flag ids.
 */
package com.skt.air.apollo.controller;

import com.skt.air.apollo.model.ContentFlagMap;
import com.skt.air.apollo.model.Keyword;
import com.skt.air.apollo.model.SheetContent;

import java.util.Set;
import java.util.stream.Collectors;

public class SheetContentRes {
	private Long id;
	private Long sheetId;
	private Keyword keyword;
	private Set<SheetContentRes> children;
	private Set<Long> flags;
	
	public SheetContentRes(SheetContent sc) {
		this.id = sc.getId();
		this.sheetId = sc.getSheetId();
		this.keyword = sc.getKeyword();
		// Each child is passed to this same constructor, so building the root walks and loads the
		// whole subtree below it.
		this.children = sc.getChildren().stream().map(SheetContentRes::new).collect(Collectors.toSet());
		this.flags = sc.getCfMap().stream().map(ContentFlagMap::getFlagId).collect(Collectors.toSet());
	}
	
	public Long getId() {
		return id;
	}
	
	public Long getSheetId() {
		return sheetId;
	}
	
	public Keyword getKeyword() {
		return keyword;
	}
	
	public Set<SheetContentRes> getChildren() {
		return children;
	}
	
	public Set<Long> getFlags() {
		return flags;
	}
}
