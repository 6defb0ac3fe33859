/*
 * Spring Data repository for User, with one lookup by the unique sign-in id.
 */
package com.skt.air.common.auth.repository;

import com.skt.air.common.auth.model.User;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface UserRepository extends JpaRepository<User, Long> {

	/**
	 * The query is derived from the method name; it gives an empty Optional when no user has this
	 * userId.
	 */
	Optional<User> findByUserId(String userId);
}
