/*
 * Groups a list of suggestion entities with a nullable suggest_AB string.
 */
package com.jd.mca.api.entity

data class SearchSuggestWrapper(val list: List<SearchSuggestEntity>, val suggest_AB: String?)
