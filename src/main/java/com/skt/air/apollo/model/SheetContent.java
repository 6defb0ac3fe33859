package com.skt.air.apollo.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Tree node of a sheet: each row points at one keyword and optionally at a parent row, so a sheet
 * holds a forest of keyword rows.
 */
@Entity
@Builder
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PROTECTED)
public class SheetContent extends BaseEntity {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
    @Getter @Setter private Long id;
	
	@Column
    @Getter @Setter private Long sheetId;
	
	@OneToOne
	@JoinColumn(name="keyword_id")
    @Getter @Setter private Keyword keyword;
	
	/**
	 * Hidden from JSON so serialising a child does not walk back up to its parent and loop.
	 */
	@JsonIgnore
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="parent_id")
    @Getter @Setter private SheetContent parent;
	
	/**
	 * Inverse side only; the tree is stored through the parent column of each child, not through
	 * this list. Removing a row removes its child rows and their flags with it.
	 */
	@OneToMany(mappedBy="parent", cascade=CascadeType.REMOVE)
    @Getter @Setter private List<SheetContent> children;
	
	@OneToMany(mappedBy="sheetContent", cascade=CascadeType.REMOVE)
	@Getter @Setter private Set<ContentFlagMap> cfMap;
}
