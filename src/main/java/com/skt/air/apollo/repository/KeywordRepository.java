/*
 * Spring Data repository with only the inherited CRUD and paging operations for Keyword rows.
 */
package com.skt.air.apollo.repository;

import com.skt.air.apollo.model.Keyword;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface KeywordRepository extends JpaRepository<Keyword, Long> {
}
