package com.cysanix.rugby.premiership.features.news

import app.cms.CmsAdapter
import app.events.UIEvent

// The Kotlin forms of NewsViewState (a Java class written like a data class): the default
// constructor and copy with named arguments.

/** The starting state: no items, not loading, no category chosen yet. */
fun NewsViewState(): NewsViewState = NewsViewState(emptyList<CmsAdapter.CmsItem>(), false, null, null, emptyList<NewsCategoryAdapter.CategoryItem>(), null)

fun NewsViewState.copy(
    cmsItems: List<CmsAdapter.CmsItem> = getCmsItems() as List<CmsAdapter.CmsItem>,
    loading: Boolean = this.loading,
    loadingError: UIEvent? = this.loadingError,
    currentCategory: NewsCategoryAdapter.CategoryItem.Category? = this.currentCategory,
    categories: List<NewsCategoryAdapter.CategoryItem> = getCategories() as List<NewsCategoryAdapter.CategoryItem>,
    reloadArticles: UIEvent? = this.reloadArticles,
): NewsViewState = copy(cmsItems, loading, loadingError, currentCategory, categories, reloadArticles)

/** Whether articles are being loaded, under the name the news screen reads. */
val NewsViewState.isLoading: Boolean get() = loading
