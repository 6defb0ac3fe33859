/*
 * Links one content node to one flag id. A node's set of these rows makes up its flags.
 */
package com.skt.air.apollo.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Builder
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PROTECTED)
@Getter
@Setter
@Entity
public class ContentFlagMap extends BaseEntity {
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	
	/**
	 * Stored in the content_id column. SheetContentController deletes and recreates these rows
	 * whenever a node's flags are replaced.
	 */
	@ManyToOne
	@JoinColumn(name="content_id")
	private SheetContent sheetContent;
	
	@Column
	private Long flagId;
}
