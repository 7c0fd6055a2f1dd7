/*
 * Binding base for a layout with an icon view and an action view plus title, subtitle and click
 * listener variables, whose setters a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageActionBinding extends ViewDataBinding {
	public final ImageView actionView;
	public final ImageView iconView;
	public View.OnClickListener clickListener;
	public String subtitle;
	public String titleText;

	/**
	 * The first ImageView becomes iconView and the second becomes actionView.
	 */
	public ImageActionBinding(Object obj, View view, ImageView imageView, ImageView imageView2) {
		super(obj, view, 0);
		this.iconView = imageView;
		this.actionView = imageView2;
	}

	public abstract void setClickListener(View.OnClickListener onClickListener);

	public abstract void setSubtitle(String str);

	public abstract void setTitle(String str);
}
