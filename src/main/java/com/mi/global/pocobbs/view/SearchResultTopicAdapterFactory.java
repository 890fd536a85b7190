/*
 * Supplies the lazy initializer for SearchResultTopicView: a no-argument function that builds a
 * SearchResultTopicAdapter from the owning view's context when it is first invoked.
 */
package com.mi.global.pocobbs.view;

import android.content.Context;

import com.mi.global.pocobbs.adapter.SearchResultTopicAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SearchResultTopicAdapterFactory extends Lambda<SearchResultTopicAdapter>
    implements Function0<SearchResultTopicAdapter> {
  public final SearchResultTopicView view;

  SearchResultTopicAdapterFactory(SearchResultTopicView view) {
    // Arity 0 matches Function0, the no-argument function that kotlin lazy expects.
    super(0);
    this.view = view;
  }

  @Override
  public final SearchResultTopicAdapter invoke() {
    // This runs on the first adapter access, which happens inside the view's constructor after
    // super(), so the context is already set.
    Context context = this.view.getContext();
    return new SearchResultTopicAdapter(context);
  }
}
