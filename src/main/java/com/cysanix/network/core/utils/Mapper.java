package com.cysanix.network.core.utils;

import com.cysanix.network.core.resource.Resource;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Generic class for mapping data between two models
 *
 * @param <FROM> Model to map from
 * @param <TO>   Model to map to
 */
public abstract class Mapper<FROM, TO> {

    /**
     * Method to map FROM to TO
     *
     * @param from model of type FROM
     * @return model of type TO
     */
    public abstract TO map(FROM from);

    /**
     * Helper method to map a list of FROM to a list of TO
     *
     * @param from list of models of type FROM
     * @return List of type TO, empty if from is null
     */
    public final List<TO> mapList(List<? extends FROM> from) {
        // A null list is accepted and gives a result instead of failing. Every element goes
        // through map, including duplicates and null elements, so map decides how those are
        // handled.
        if (from != null) {
            // Presized to the input so the output has one entry per input, in the same order.
            List<TO> to = new ArrayList<>(from.size());

            for (FROM model : from) {
                to.add(map(model));
            }

            return to;
        }

        // Every null call returns the same object held in EmptyList.INSTANCE rather than a new list. The double
        // cast through List<?> is unchecked.
        return (List<TO>) (List<?>) EmptyList.INSTANCE;
    }

    /**
     * Helper method for mapping the Resource<T> in a safe way to Resource<M>
     * If the info is null then the mapping will not occur
     *
     * @param resource Resource<T> object to be mapped
     * @return the mapped Resource<M> object
     */
    public final Resource<TO> mapResourceItem(Resource<? extends FROM> resource) {
        Intrinsics.checkParameterIsNotNull(resource, "resource");
        // Status and error pass through unchanged. map is only called for non-null data, so it
        // never sees null here.
        return new Resource<>(resource.getStatus(), resource.getData() == null ? null : map(resource.getData()), resource.getError());
    }

    /**
     * Helper method for mapping the Resource<List<T>> in a safe way to Resource<List<M>>
     * If the info is null then the mapping will not occur
     *
     * @param listResource Resource<List<T>> object to be mapped
     * @return the mapped Resource<List<M>> object
     */
    public final Resource<List<TO>> mapResourceList(Resource<? extends List<? extends FROM>> listResource) {
        Intrinsics.checkParameterIsNotNull(listResource, "resource");
        // Unlike mapResourceItem, null data does not stay null: mapList turns it into the EmptyList.INSTANCE
        // value.
        return new Resource<>(listResource.getStatus(), mapList(listResource.getData()), listResource.getError());
    }
}
