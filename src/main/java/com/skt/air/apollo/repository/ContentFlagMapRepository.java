/*
 * Spring Data repository with only the inherited CRUD and paging operations for ContentFlagMap
 * rows.
 */
package com.skt.air.apollo.repository;

import com.skt.air.apollo.model.ContentFlagMap;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ContentFlagMapRepository extends JpaRepository<ContentFlagMap, Long> {

}
