/*
 * Binds the six view fields of the map-list activity from a view source and wires their clicks.
 * inject looks up each view by id, casts it to its field's type and stores it on the target. For
 * the back image and the two list-tab texts, it also installs a listener that forwards to the
 * target's onClick. reset nulls every field that inject set.
 */
package com.priderio.usecase.travel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.supports.NoScrollViewPager;
import com.priderio.travel.R;

public class OPOMapListActivity$$ViewInjector<T extends OPOMapListActivity> implements ButterKnife.Injector<T>
{
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView throws when the id is missing, and the quoted field description goes into
    // its error message.
    target.scrollbar = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.scrollbar, "field 'scrollbar'"), R.id.scrollbar, "field 'scrollbar'"));
    // The view found here is both stored and given a listener, so its description names the field
    // and the method together.
    View view = (View)finder.findRequiredView(source, R.id.back_image_view, "field 'mBackImage' and method 'onClick'");
    target.mBackImage = ((ImageView)finder.castView(view, R.id.back_image_view, "field 'mBackImage'"));
    // The debouncing listener suppresses repeat clicks fired in quick succession, so rapid taps on
    // these controls reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.download_list_text, "field 'mDownloadText' and method 'onClick'");
    target.mDownloadText = ((TextView)finder.castView(view, R.id.download_list_text, "field 'mDownloadText'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.downloaded_list_text, "field 'mDownloadedText' and method 'onClick'");
    target.mDownloadedText = ((TextView)finder.castView(view, R.id.downloaded_list_text, "field 'mDownloadedText'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    target.mContentViewPage = ((NoScrollViewPager)finder.castView((View)finder.findRequiredView(source, R.id.content_viewpage, "field 'mContentViewPage'"), R.id.content_viewpage, "field 'mContentViewPage'"));
    target.mMessageNull = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.message_null, "field 'mMessageNull'"), R.id.message_null, "field 'mMessageNull'"));
  }
  
  @Override
  public void reset(T target)
  {
    // Clears the same six fields that inject filled, so the activity stops holding the views.
    target.scrollbar = null;
    target.mBackImage = null;
    target.mDownloadText = null;
    target.mDownloadedText = null;
    target.mContentViewPage = null;
    target.mMessageNull = null;
  }
}
