/*
 * Holds the views of one stage row: a name text, a number container and a type text. It also holds
 * the title and subtitle strings, which are set only through abstract setters that each concrete
 * subclass must implement. Both strings start null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding of {@code item_stage}: one step of the plan stages, its number and its name. */
public abstract class TitleSubtitleBinding extends ViewDataBinding {
  public final AppCompatTextView planName;

  public final FrameLayout stageNumberLayout;

  public final AppCompatTextView planType;

  public String title;

  public String subtitle;

  public TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView planName, FrameLayout stageNumberLayout, AppCompatTextView planType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planName = planName;
    this.stageNumberLayout = stageNumberLayout;
    this.planType = planType;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);
}
