package com.cysanix.video.stream.core.models;

/**
 * The paging part of a CloudMatrix feed page ("pagingData"). Nothing reads its fields yet, so none
 * are mapped.
 */
public final class CloudMatrixPagingData {
}
