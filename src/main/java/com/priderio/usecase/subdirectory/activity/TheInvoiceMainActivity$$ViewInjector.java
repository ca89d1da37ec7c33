/*
 * Binds TheInvoiceMainActivity's views for ButterKnife.inject. tv_title and tv_right are stored in
 * fields. tv_right, back and both invoice rows each get a debouncing click listener that calls
 * target.OnClick with the tapped view. Each lookup uses findRequiredView, whose description string
 * names the field or method the view is required for, and reset clears only the two stored fields.
 */
package com.priderio.usecase.subdirectory.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class TheInvoiceMainActivity$$ViewInjector<T extends TheInvoiceMainActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    View localView = (View)finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClick'");
    target.tvRight = ((TextView)finder.castView(localView, R.id.tv_right, "field 'tvRight'"));
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.OnClick(clickedView);
      }
    });
    ((View)finder.findRequiredView(source, R.id.back, "method 'OnClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.OnClick(clickedView);
      }
    });
    ((View)finder.findRequiredView(source, R.id.linear_invoice_parking, "method 'OnClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.OnClick(clickedView);
      }
    });
    ((View)finder.findRequiredView(source, R.id.linear_invoice_property, "method 'OnClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.OnClick(clickedView);
      }
    });
  }
  
  @Override
  public void reset(T target)
  {
    target.tvTitle = null;
    target.tvRight = null;
  }
}
