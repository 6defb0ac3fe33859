/*
 * Querydsl path type for BaseEntity's timestamp columns. Entity query types such as QKeyword build
 * one over their own path and expose its createDate and updateDate as their inherited fields.
 */
package com.skt.air.apollo.model;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;

import java.time.LocalDateTime;

/**
 * QBaseEntity is a Querydsl query type for BaseEntity
 */
@SuppressWarnings("serial")
public class QBaseEntity extends EntityPathBase<BaseEntity> {

    public final DateTimePath<LocalDateTime> createDate = createDateTime("createDate", LocalDateTime.class);

    public final DateTimePath<LocalDateTime> updateDate = createDateTime("updateDate", LocalDateTime.class);

    /**
     * Takes the type and metadata of the given path, so the timestamp paths resolve against that
     * entity's alias.
     */
    public QBaseEntity(Path<? extends BaseEntity> path) {
        super(path.getType(), path.getMetadata());
    }

}
