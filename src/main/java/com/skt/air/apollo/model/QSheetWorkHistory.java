/*
 * Gives typed Querydsl paths for SheetWorkHistory. These are the sheet id, work type and
 * timestamps, plus user and keyword associations. The constructors end in the last one, which
 * creates each association path only when PathInits mark it as initialized.
 */
package com.skt.air.apollo.model;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.skt.air.common.auth.model.QUser;

import java.time.LocalDateTime;

/**
 * QSheetWorkHistory is a Querydsl query type for SheetWorkHistory
 */
@SuppressWarnings("serial")
public class QSheetWorkHistory extends EntityPathBase<SheetWorkHistory> {

    private static final long serialVersionUID = -416555771L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QSheetWorkHistory sheetWorkHistory = new QSheetWorkHistory("sheetWorkHistory");

    public final QBaseEntity _super = new QBaseEntity(this);

    public final DateTimePath<LocalDateTime> createDate = _super.createDate;

    /**
     * The path name "creater" must match the entity property of that spelling, so it cannot be
     * renamed on one side only.
     */
    public final QUser creater;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final QKeyword keyword;

    /**
     * This is a second, separate path into Keyword. It lets the node's keyword and its parent's
     * keyword be filtered on their own.
     */
    public final QKeyword parentKeyword;

    public final NumberPath<Long> sheetId = createNumber("sheetId", Long.class);

    public final DateTimePath<LocalDateTime> updateDate = _super.updateDate;

    /**
     * This is an enum path, so comparisons use EWorkType constants such as ADD.
     */
    public final EnumPath<EWorkType> workType = createEnum("workType", EWorkType.class);

    public QSheetWorkHistory(String variable) {
        this(SheetWorkHistory.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QSheetWorkHistory(Path<? extends SheetWorkHistory> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QSheetWorkHistory(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QSheetWorkHistory(PathMetadata metadata, PathInits inits) {
        this(SheetWorkHistory.class, metadata, inits);
    }

    public QSheetWorkHistory(Class<? extends SheetWorkHistory> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.creater = inits.isInitialized("creater") ? new QUser(forProperty("creater")) : null;
        this.keyword = inits.isInitialized("keyword") ? new QKeyword(forProperty("keyword")) : null;
        // Keyword paths have no nested links, so they are built without inits.
        this.parentKeyword = inits.isInitialized("parentKeyword") ? new QKeyword(forProperty("parentKeyword")) : null;
    }

}
