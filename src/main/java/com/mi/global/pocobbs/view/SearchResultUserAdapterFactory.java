/*
 * Supplies the lazy initializer for SearchResultUserView: a no-argument function that builds a
 * SearchResultUserAdapter from the owning view's context when it is first invoked.
 */
package com.mi.global.pocobbs.view;

import android.content.Context;

import com.mi.global.pocobbs.adapter.SearchResultUserAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SearchResultUserAdapterFactory extends Lambda<SearchResultUserAdapter>
    implements Function0<SearchResultUserAdapter> {
  public final SearchResultUserView view;

  SearchResultUserAdapterFactory(SearchResultUserView view) {
    // Arity 0 matches Function0, the no-argument function that kotlin lazy expects.
    super(0);
    this.view = view;
  }

  @Override
  public final SearchResultUserAdapter invoke() {
    Context context = this.view.getContext();
    return new SearchResultUserAdapter(context);
  }
}
