/*
 * Querydsl path type for Keyword, giving typed query paths to its id and name plus the createDate
 * and updateDate columns inherited from BaseEntity.
 */
package com.skt.air.apollo.model;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

import java.time.LocalDateTime;

/**
 * QKeyword is a Querydsl query type for Keyword
 */
@SuppressWarnings("serial")
public class QKeyword extends EntityPathBase<Keyword> {

    /**
     * Made over this path itself, so the inherited timestamp fields below refer to this keyword
     * alias. It must be declared before them, since fields initialise in order.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    //inherited
    public final DateTimePath<LocalDateTime> createDate = _super.createDate;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final StringPath name = createString("name");

    //inherited
    public final DateTimePath<LocalDateTime> updateDate = _super.updateDate;

    public QKeyword(PathMetadata metadata) {
        super(Keyword.class, metadata);
    }

}
