/*
 * Spring Data repository for Sheet rows, adding one query derived from its method name.
 */
package com.skt.air.apollo.repository;

import com.skt.air.apollo.model.Sheet;
import com.skt.air.common.auth.model.User;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface SheetRepository extends JpaRepository<Sheet, Long> {

	/**
	 * Returns the sheets whose lockedBy is the given user, or an empty list.
	 */
	List<Sheet> findByLockedBy(User user);
}
