/*
 * Gives typed Querydsl paths for ContentFlagMap queries. The static contentFlagMap instance is the
 * usual root. The constructors feed into the last one, where PathInits decides whether the nested
 * sheetContent path is built. The createDate and updateDate fields are borrowed from the shared
 * QBaseEntity paths.
 */
package com.skt.air.apollo.model;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import java.time.LocalDateTime;

/**
 * QContentFlagMap is a Querydsl query type for ContentFlagMap
 */
@SuppressWarnings("serial")
public class QContentFlagMap extends EntityPathBase<ContentFlagMap> {

    private static final long serialVersionUID = -1144391816L;

    /**
     * DIRECT2 builds association paths two levels deep from the root, for example sheetContent and
     * then its keyword, so nested paths stop at that depth.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QContentFlagMap contentFlagMap = new QContentFlagMap("contentFlagMap");

    public final QBaseEntity _super = new QBaseEntity(this);

    //inherited
    public final DateTimePath<LocalDateTime> createDate = _super.createDate;

    public final NumberPath<Long> flagId = createNumber("flagId", Long.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final QSheetContent sheetContent;

    //inherited
    public final DateTimePath<LocalDateTime> updateDate = _super.updateDate;

    public QContentFlagMap(String variable) {
        this(ContentFlagMap.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QContentFlagMap(Path<? extends ContentFlagMap> path) {
        // Given an existing path, the init depth is taken from the parent's settings, which keeps
        // nested use within the same depth limit.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QContentFlagMap(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QContentFlagMap(PathMetadata metadata, PathInits inits) {
        this(ContentFlagMap.class, metadata, inits);
    }

    public QContentFlagMap(Class<? extends ContentFlagMap> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // When the inits leave sheetContent out, this field is null and using it fails with a
        // NullPointerException.
        this.sheetContent = inits.isInitialized("sheetContent") ? new QSheetContent(forProperty("sheetContent"), inits.get("sheetContent")) : null;
    }

}
