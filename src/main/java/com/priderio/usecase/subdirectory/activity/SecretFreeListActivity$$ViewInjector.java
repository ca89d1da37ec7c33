/*
 * Binds SecretFreeListActivity's views for ButterKnife.inject. inject looks up each required view
 * by id in source, casts it to the field's type and stores it in the target. Taps on the back view
 * go to target.onClick through a debouncing listener, and reset clears the three view fields
 * again.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class SecretFreeListActivity$$ViewInjector<T extends SecretFreeListActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = ((RelativeLayout)finder.castView(view, R.id.back, "field 'back'"));
    // The listener goes on the same view object that was stored in back, so the field and the
    // click handler share one lookup.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    target.mListView = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.secret_free_list_view, "field 'mListView'"), R.id.secret_free_list_view, "field 'mListView'"));
  }
  
  @Override
  public void reset(T target)
  {
    target.back = null;
    target.tvTitle = null;
    target.mListView = null;
  }
}
