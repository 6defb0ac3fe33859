/*
 * Gives typed Querydsl paths for SheetContent, including its flag-mapping set, its children list
 * and its keyword and parent links. All constructors end in the last one, which builds the keyword
 * and parent paths only as far as the PathInits allow.
 */
package com.skt.air.apollo.model;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.SetPath;

import java.time.LocalDateTime;

/**
 * QSheetContent is a Querydsl query type for SheetContent
 */
@SuppressWarnings("serial")
public class QSheetContent extends EntityPathBase<SheetContent> {

    private static final long serialVersionUID = -31133125L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QSheetContent sheetContent = new QSheetContent("sheetContent");

    public final QBaseEntity _super = new QBaseEntity(this);

    /**
     * The collection paths carry their own DIRECT2 setting, so each element path starts fresh at
     * that depth.
     */
    public final SetPath<ContentFlagMap, QContentFlagMap> cfMap = this.<ContentFlagMap, QContentFlagMap>createSet("cfMap", ContentFlagMap.class, QContentFlagMap.class, PathInits.DIRECT2);

    public final ListPath<SheetContent, QSheetContent> children = this.<SheetContent, QSheetContent>createList("children", SheetContent.class, QSheetContent.class, PathInits.DIRECT2);

    public final DateTimePath<LocalDateTime> createDate = _super.createDate;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final QKeyword keyword;

    public final QSheetContent parent;

    public final NumberPath<Long> sheetId = createNumber("sheetId", Long.class);

    public final DateTimePath<LocalDateTime> updateDate = _super.updateDate;

    public QSheetContent(String variable) {
        this(SheetContent.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QSheetContent(Path<? extends SheetContent> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QSheetContent(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QSheetContent(PathMetadata metadata, PathInits inits) {
        this(SheetContent.class, metadata, inits);
    }

    public QSheetContent(Class<? extends SheetContent> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Keyword is a simple path with no further links, so it needs no nested inits.
        this.keyword = inits.isInitialized("keyword") ? new QKeyword(forProperty("keyword")) : null;
        // Parent is of this same type. Passing the narrower nested inits means the chain of parent
        // paths ends in null after a few levels, instead of recursing forever while constructing.
        this.parent = inits.isInitialized("parent") ? new QSheetContent(forProperty("parent"), inits.get("parent")) : null;
    }

}
