/*
 * Querydsl path type for User, with typed paths to its id, sign-in userId, display username and
 * comma separated roles for queries on the users table.
 */
package com.skt.air.common.auth.model;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QUser is a Querydsl query type for User
 */
@SuppressWarnings("serial")
public class QUser extends EntityPathBase<User> {

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final StringPath roles = createString("roles");

    public final StringPath userId = createString("userId");

    public final StringPath username = createString("username");

    /**
     * The metadata sets the alias under which these paths appear in a query.
     */
    public QUser(PathMetadata metadata) {
        super(User.class, metadata);
    }

}
