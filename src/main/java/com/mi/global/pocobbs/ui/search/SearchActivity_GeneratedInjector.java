/*
 * Implemented by the injection component to fill a SearchActivity's injected members.
 */
package com.mi.global.pocobbs.ui.search;

public interface SearchActivity_GeneratedInjector {
    void injectSearchActivity(SearchActivity searchActivity);
}
