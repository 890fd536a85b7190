/*
 * Shows user search results in a single horizontally scrolling row. The constructors inflate the
 * layout, give the view RecyclerView row params, and bind a horizontal manager to an adapter
 * created on first access. setData forwards the model's list to that adapter unless the list is
 * missing or empty.
 */
package com.mi.global.pocobbs.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.adapter.SearchResultUserAdapter;
import com.mi.global.pocobbs.model.UserSearchResultListModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SearchResultUserView extends ConstraintLayout {

  /**
   * This runs right after super() in each constructor, so getAdapter() in the constructor body
   * finds the Lazy ready, and the factory creates the adapter on that first access.
   */
  private final Lazy adapter = LazyKt.lazy(new SearchResultUserAdapterFactory(this));

  public SearchResultUserView(@NonNull Context context) {
    super(context);
    inflate(getContext(), R.layout.search_result_user_view, this);
    // Width MATCH_PARENT (-1) and height WRAP_CONTENT (-2), given as RecyclerView params.
    setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
    RecyclerView recyclerView = findViewById(R.id.recyclerView);
    // Horizontal orientation with reverseLayout false, so the first user appears at the start edge
    // and the list scrolls sideways.
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    recyclerView.setAdapter(getAdapter());
  }

  public SearchResultUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inflate(getContext(), R.layout.search_result_user_view, this);
    setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
    RecyclerView recyclerView = findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    recyclerView.setAdapter(getAdapter());
  }

  public SearchResultUserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(getContext(), R.layout.search_result_user_view, this);
    setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
    RecyclerView recyclerView = findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    recyclerView.setAdapter(getAdapter());
  }

  /**
   * Returns the single adapter that lazy creates on first access and caches afterwards.
   */
  private SearchResultUserAdapter getAdapter() {
    return (SearchResultUserAdapter)this.adapter.getValue();
  }

  /**
   * A null model, null list or empty list skips the update, so the previous users remain
   * displayed; otherwise the list is passed to the adapter as returned.
   */
  public final void setData(UserSearchResultListModel model) {
    List data = model == null ?
        null : model.getData();
    boolean isEmpty = data == null || data.isEmpty();
    if (!isEmpty) {
      getAdapter().setData(data);
    }
  }
}
