/*
 * A sheet that groups content nodes, with a name and an optional user holding its edit lock.
 */
package com.skt.air.apollo.model;

import com.skt.air.common.auth.model.User;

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
public class Sheet extends BaseEntity {
	
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	
	@Column
	private String name;
	
	/**
	 * Stored in the locked_by column. A null value means unlocked, and SheetController lets only
	 * this user change it while it is set.
	 */
	@ManyToOne
	@JoinColumn(name="locked_by")
	private User lockedBy;
}
