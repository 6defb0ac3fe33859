package com.skt.air.apollo.model;

import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

/**
 * Creation and last update time of every entity, filled in by Hibernate when a row is saved.
 */
@Getter
@Setter
@MappedSuperclass
public abstract class BaseEntity {
	/**
	 * Set once on insert; updatable = false keeps later updates from writing this column.
	 */
	@CreationTimestamp
	@Column(updatable = false)
	private LocalDateTime createDate;

	/**
	 * Set on insert and refreshed by Hibernate on every update.
	 */
	@UpdateTimestamp
	private LocalDateTime updateDate;
}
