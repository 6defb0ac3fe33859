/*
 * Spring Data repository for SheetContent, joining the inherited CRUD methods with getSheetContent
 * from the custom interface.
 */
package com.skt.air.apollo.repository;

import com.skt.air.apollo.model.SheetContent;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface SheetContentRepository extends JpaRepository<SheetContent, Long>, SheetContentRepositoryCustom{

}
