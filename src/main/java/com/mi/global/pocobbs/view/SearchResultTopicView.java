/*
 * Shows topic search results as a two-column grid. Each constructor inflates the layout, gives the
 * view RecyclerView row params, and attaches a grid manager and an adapter that is created on
 * first access. setData pushes the model's records into that adapter and ignores missing or empty
 * input.
 */
package com.mi.global.pocobbs.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.adapter.SearchResultTopicAdapter;
import com.mi.global.pocobbs.model.TopicSearchResultModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SearchResultTopicView extends ConstraintLayout {

  public SearchResultTopicView(@NonNull Context context) {
    super(context);
    inflate(getContext(), R.layout.search_result_topic_view, this);
    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, given as RecyclerView params.
    setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
    RecyclerView recyclerView = findViewById(R.id.recyclerView);
    // Two spans per row, so records fill the grid two at a time.
    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    recyclerView.setAdapter(getAdapter());
  }

  public SearchResultTopicView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inflate(getContext(), R.layout.search_result_topic_view, this);
    setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
    RecyclerView recyclerView = findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    recyclerView.setAdapter(getAdapter());
  }

  public SearchResultTopicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(getContext(), R.layout.search_result_topic_view, this);
    setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
    RecyclerView recyclerView = findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    recyclerView.setAdapter(getAdapter());
  }

  /**
   * Although written after the constructors, this initializer runs right after super() and before
   * each constructor body, so getAdapter() there already has a Lazy to resolve.
   */
  private final Lazy adapter = LazyKt.lazy(new SearchResultTopicAdapterFactory(this));

  /**
   * Kotlin lazy builds the adapter once on the first call and returns that same instance
   * afterwards, so all constructors and setData share one adapter.
   */
  private SearchResultTopicAdapter getAdapter() {
    return (SearchResultTopicAdapter) this.adapter.getValue();
  }

  /**
   * Walks model, data and records with null checks. A null model, null data, null list or empty
   * list leaves the adapter untouched, so results already shown stay on screen.
   */
  public final void setData(TopicSearchResultModel model) {
    TopicSearchResultModel.Data data = model == null ?
        null : model.getData();
    List<TopicSearchResultModel.Data.Record> records = data == null ? null : data.getRecords();
    boolean isEmpty = records == null || records.isEmpty();
    if (!isEmpty) {
      getAdapter().setData(records);
    }
  }
}
