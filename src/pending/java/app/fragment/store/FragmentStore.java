/*
 * Serves three roles chosen by the constructor, with its Object fields cast to match. With type 1
 * it tracks a fragment manager's fragments: addedFragments lists added fragments, activeFragments
 * maps each mWho to its FragmentStateManager, using null as a placeholder until clearActive runs,
 * and savedStates maps mWho to a FragmentState. With any other type, savedStates holds the
 * dependency map that visitDependency walks. With four providers, get builds a CommentBindingBase
 * from their values.
 */
package app.fragment.store;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerViewModel;
import androidx.fragment.app.FragmentState;
import androidx.fragment.app.FragmentStateManager;

import app.pool.ObjectPool;

import app.collection.SimpleMap;

import app.common.RegisterBaseBinding;
import app.common.CommentBindingBase;
import app.common.GetQuestionListContinuation;
import app.common.CommentSource;

import app.registry.ServiceRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.provider.InstanceProvider;

public final class FragmentStore implements InstanceProvider {
    public final Object activeFragments;
    public final Object savedStates;
    public final Object addedFragments;
    public Object nonConfigRegistry;

    // Any type other than 1 sets up the dependency-graph state used by visitDependency.
    public FragmentStore(int type) {
        // Only type 1 creates the HashMaps that the fragment methods cast to; the other branch
        // creates the pool, SimpleMap, list and set instead.
        if (type != 1) {
            activeFragments = new ObjectPool(10, 1);
            savedStates = new SimpleMap<>();
            addedFragments = new ArrayList<Fragment>();
            nonConfigRegistry = new HashSet();
            return;
        }

        addedFragments = new ArrayList<Fragment>();
        activeFragments = new HashMap<String, FragmentStateManager>();
        savedStates = new HashMap<String, FragmentState>();
    }
    public FragmentStore(InstanceProvider activeFragments, InstanceProvider savedStates, InstanceProvider addedFragments,
    InstanceProvider nonConfigRegistry)
    {
      this.activeFragments = activeFragments;
      this.savedStates = savedStates;
      this.addedFragments = addedFragments;
      this.nonConfigRegistry = nonConfigRegistry;
    }
    public final void addFragment(Fragment fragment) {
        // Adding the same fragment twice throws; mAdded is set only after the list holds the
        // fragment.
        if (((ArrayList<Fragment>) addedFragments).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }

        synchronized (((ArrayList<Fragment>) addedFragments)) {
            ((ArrayList<Fragment>) addedFragments).add(fragment);
        }

        fragment.mAdded = true;
    }

    /**
     * removeActiveFragment keeps a fragment's key with a null value instead of deleting it, and
     * this call drops all such placeholders at once.
     */
    public final void clearActive() {
        ((HashMap<String, FragmentStateManager>) activeFragments).values().removeAll(Collections.singleton(null));
    }

    /**
     * Depth-first topological sort: each node's dependencies, looked up in savedStates, are
     * appended to res before the node itself. done holds the nodes on the current path, so meeting
     * one of them again means a cycle. Example: with A→[B] and B→[C], visiting A yields res [C, B,
     * A]; with A→[B] and B→[A], the second visit of A throws.
     */
    public final void visitDependency(
            final Object fragment,
            final ArrayList<Object> res,
            final HashSet<Object> done
    ) {
        if (res.contains(fragment)) {
            return;
        }
        if (done.contains(fragment)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        done.add(fragment);

        ArrayList<Object> deps =
                (ArrayList<Object>)  ((SimpleMap) savedStates).getOrDefault(fragment, null);
        if (deps != null) {
            for (int i = 0, size = deps.size(); i < size; ++i) {
                visitDependency(deps.get(i), res, done);
            }
        }
        // Leaving done after the dependencies finish lets other paths reach this node later, where
        // the res check returns early.
        done.remove(fragment);
        res.add(fragment);
    }

    public final void removeActiveFragment(FragmentStateManager fragmentStateManager) {
        final Fragment f = fragmentStateManager.mFragment;

        if (f.mRetainInstance) {
            ((FragmentManagerViewModel) nonConfigRegistry).removeRetainedFragment(f);
        }

        // Storing null keeps the key as a placeholder; if the previous value was already null or
        // absent, the method returns before logging.
        if (((HashMap<String, FragmentStateManager>) activeFragments)
                .put(f.mWho, null) == null) {
            return;
        }
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Removed fragment from active set " + f);
        }
    }

    public final void addActiveFragment(FragmentStateManager fragmentStateManager) {
        final Fragment f = fragmentStateManager.mFragment;
        // Don't add the same fragment multiple times;
        if (((HashMap<String, FragmentStateManager>) activeFragments).get(f.mWho) != null) {
            return;
        }
        ((HashMap<String, FragmentStateManager>) activeFragments)
                .put(f.mWho, fragmentStateManager);
        // A retain-instance change made while the fragment was detached is applied to the registry
        // now, and the flag is cleared so it isn't applied twice.
        if (f.mRetainInstanceChangedWhileDetached) {
            if (f.mRetainInstance) {
                ((FragmentManagerViewModel) nonConfigRegistry).addRetainedFragment(f);
            } else {
                ((FragmentManagerViewModel) nonConfigRegistry).removeRetainedFragment(f);
            }
            f.mRetainInstanceChangedWhileDetached = false;
        }
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Added fragment to active set " + f);
        }
    }

    public final Fragment findFragmentByWhoRecursive(String who) {
        // Asks each non-null active fragment's findFragmentByWho and returns the first non-null
        // answer, or null if none matches.
        for (FragmentStateManager fragmentStateManager :
                ((HashMap<String, FragmentStateManager>) activeFragments).values()) {
            if (fragmentStateManager != null) {
                final Fragment f =
                        fragmentStateManager.mFragment.findFragmentByWho(who);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    public final FragmentState putSavedState(String who, FragmentState state) {
        // A null state deletes the entry rather than storing null; in both cases the previous
        // state for who is returned.
        if (state != null) {
            return ((HashMap<String,FragmentState>) savedStates).put(who, state);
        } else {
            return ((HashMap<String,FragmentState>) savedStates).remove(who);
        }
    }

    public final Fragment findActiveFragmentByWho(String who) {
        FragmentStateManager fragmentStateManager = ((HashMap<String, FragmentStateManager>) activeFragments)
                .get(who);
        if (fragmentStateManager != null) {
            return fragmentStateManager.mFragment;
        }
        return null;
    }

    public final ArrayList<FragmentStateManager> getActiveStates() {
        ArrayList<FragmentStateManager> activeFragmentStateManagers = new ArrayList<FragmentStateManager>();
        for (FragmentStateManager fragmentStateManager :
                ((HashMap<String, FragmentStateManager>) activeFragments).values()) {
            if (fragmentStateManager != null) {
                activeFragmentStateManagers.add(fragmentStateManager);
            }
        }
        return activeFragmentStateManagers;
    }

    /**
     * Unlike getActiveStates, null placeholders are kept as null entries, so the list has one
     * entry per key in activeFragments.
     */
    public final ArrayList<Fragment> getActiveFragments() {
        ArrayList<Fragment> existing = new ArrayList<Fragment>();
        for (FragmentStateManager fragmentStateManager :
                ((HashMap<String, FragmentStateManager>) activeFragments).values()) {
            if (fragmentStateManager != null) {
                existing.add(fragmentStateManager.mFragment);
            } else {
                existing.add(null);
            }
        }
        return existing;
    }

    public final List<Fragment> getAddedFragments() {
        // The empty check skips the lock and returns a shared immutable list; otherwise a copy is
        // taken under the lock, so callers never hold the store's own list.
        if (((ArrayList<Fragment>) addedFragments).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized (((ArrayList<Fragment>) addedFragments)) {
            return new ArrayList<>(((ArrayList<Fragment>) addedFragments));
        }
    }

	@Override
	public final Object get()
	{
      // Each field is used as an InstanceProvider, and each provider is queried once per call, so
      // this fits only the four-provider constructor.
      final Object activeFragment = ((InstanceProvider) activeFragments).get();
      final Object savedState = ((InstanceProvider) savedStates).get();
      final Object addedFragments = ((InstanceProvider) this.addedFragments).get();
      final ServiceRegistry registry = (ServiceRegistry) ((InstanceProvider) nonConfigRegistry).get();
      return new CommentBindingBase(
        (RegisterBaseBinding) activeFragment,
        (CommentSource) savedState,
        (GetQuestionListContinuation) addedFragments,
        registry
      );
	}
}
