/*
 * JPA entity recording one piece of work done on a sheet: the sheet id, the keyword worked on,
 * that keyword's parent keyword, the kind of work and the user who did it. Rows are made through
 * the Lombok builder or the all-args constructor, while JPA uses the protected no-args one.
 */
package com.skt.air.apollo.model;

import com.skt.air.common.auth.model.User;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Entity
@Builder
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PROTECTED)
public class SheetWorkHistory extends BaseEntity {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Getter @Setter private Long id;
	
	@Column
    @Getter @Setter private Long sheetId;
	
	@OneToOne
	@JoinColumn(name="keyword_id")
    @Getter @Setter private Keyword keyword;
	
	@ManyToOne
	@JoinColumn(name="parent_id")
    @Getter @Setter private Keyword parentKeyword;
	
	/**
	 * Stored as the constant's name, so renaming an EWorkType constant leaves existing rows
	 * unreadable.
	 */
	@Enumerated(EnumType.STRING)
	@Column
    @Getter @Setter private EWorkType workType;
	
	/**
	 * Joined through the create_by column to the user who recorded the work.
	 */
	@ManyToOne
	@JoinColumn(name="create_by")
    @Getter @Setter private User creater;
	
}
