/*
 * Base of HomeForYouFragment that adds Hilt injection. When attached, it wraps the host context
 * once and then injects the subclass through the component kept by a FragmentComponentManager
 * built on first use. getContext and onGetLayoutInflater hand out contexts wrapped for this
 * fragment. Injection runs after the wrapper exists, so injected fields are usable from onAttach
 * on.
 */
package com.mi.global.pocobbs.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.pocobbs.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_HomeForYouFragment extends BaseFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile so that a manager made on one thread is seen fully built by the unlocked check on
   * another.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_HomeForYouFragment() {
    super();
  }

  /**
   * Injection runs when the fragment is attached, before onCreate and any subclass code that uses
   * injected fields.
   */
  @Override
  public void onAttach(Context context) {
    // Called first so that super.getContext() already holds the host context the wrapper is made
    // from.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * For an activity host, the framework's onAttach(Context) calls this overload as well; the null
   * check and the injected flag make the second run do nothing.
   */
  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Takes super.getContext(); this class's getContext would call back into this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment has no context, as with a plain fragment.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // When the fix flag is disabled, a fragment detached after attaching keeps giving out its old
    // wrapper.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped for this fragment, not the bare inflater's.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public GeneratedComponentManager componentManager() {
    return getFragmentComponentManager();
  }

  public final FragmentComponentManager getFragmentComponentManager() {
    // Once the manager exists, this check skips the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // The flag makes injection run at most once, even if the fragment is attached again.
    if (!injected) {
      injected = true;
      ((HomeForYouFragment_GeneratedInjector) generatedComponent()).injectHomeForYouFragment((HomeForYouFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getFragmentComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory with Hilt's factory, so Hilt view models can be created for this
    // fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
