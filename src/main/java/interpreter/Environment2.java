/*
 * Acts as three things depending on the constructor. With an int it holds state for ordering a
 * dependency graph, and visit sorts that graph depth-first; as an InstanceFactory, get builds a
 * JobServiceScheduler from four InstanceSources. As a scope it keeps variables and constants maps
 * plus a parent scope, where lookup, define, assign and isDefined walk the parent chain and
 * evaluate hands nodes to a shared j_2 evaluator.
 */
package interpreter;

import android.content.Context;

import androidx.room.j_2;

import collection.CompactMap;

import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.n_2;

import dispatch.JobServiceScheduler;
import dispatch.SchedulingConfig;

import factory.InstanceFactory;

import inject.InstanceSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import storage.EventStorage;

import support.PoolTask;

import time.TimeSource;

public final class Environment2 implements InstanceFactory {
    public Object parent;
    public Object evaluator;
    public Object variables;
    public Object constants;

    /**
     * Only an argument of 4 skips the graph setup; it sets constants to an empty list and leaves
     * the other fields null.
     */
    public Environment2(int i) {
        if (i != 4) {
            // dependency graph state: node pool, edges, sort result, nodes being visited
            this.parent = new PoolTask(10);
            this.evaluator = new CompactMap<>();
            this.variables = new ArrayList<>();
            this.constants = new HashSet<>();
            return;
        }
        this.constants = Collections.emptyList();
    }

    /**
     * Post-order depth-first visit: a node is added to list only after every node its edges reach,
     * so with A→B→C, visit(A) yields C, B, A; meeting A again while it is still on the current
     * path throws.
     */
    public final void visit(Object node, ArrayList list, HashSet permanentVisited) {
        if (list.contains(node)) {
            return;
        }
        if (permanentVisited.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        permanentVisited.add(node);
        ArrayList edges = (ArrayList) ((CompactMap) this.evaluator).getOrDefault(node, null);
        if (edges != null) {
            int len = edges.size();
            for (int i = 0; i < len; i++) {
                visit(edges.get(i), list, permanentVisited);
            }
        }
        // Removing the node after its edges lets a node reached by two separate paths pass without
        // being taken for a cycle.
        permanentVisited.remove(node);
        list.add(node);
    }

    @Override
    public final Object get() {
        Context context = (Context) ((InstanceSource) this.parent).get();
        EventStorage eventStorage = (EventStorage) ((InstanceSource) this.evaluator).get();
        SchedulingConfig config = (SchedulingConfig) ((InstanceSource) this.variables).get();
        // resolved but not passed to the scheduler
        TimeSource clock = (TimeSource) ((InstanceSource) this.constants).get();
        return new JobServiceScheduler(context, eventStorage, config);
    }

    public Environment2(Object parent, Object evaluator, Object variables, Object constants) {
        this.parent = parent;
        this.evaluator = evaluator;
        this.variables = variables;
        this.constants = constants;
    }

    public Environment2(Environment2 parent, j_2 evaluator) {
        this.variables = new HashMap<>();
        this.constants = new HashMap<>();
        this.parent = parent;
        this.evaluator = evaluator;
    }

    /**
     * The child gets this scope as parent and shares the evaluator but starts with empty maps.
     */
    public final Environment2 child() {
        return new Environment2(this, (j_2) this.evaluator);
    }

    public final n_2 evaluate(n_2 node) {
        return ((j_2) this.evaluator).f(this, node);
    }

    /**
     * Returns n_2.a for an empty iterator; otherwise evaluates in order and stops at the first f_2
     * result, returning it, or returns the last result.
     */
    public final n_2 evaluateAll(com.google.android.gms.internal.measurement.d_2 nodeIterator) {
        n_2 result = n_2.a;
        Iterator it = nodeIterator.i();
        while (it.hasNext()) {
            result = ((j_2) this.evaluator).f(this, nodeIterator.g(((Integer) it.next()).intValue()));
            if (result instanceof f_2) {
                break;
            }
        }
        return result;
    }

    /**
     * Only variables maps are searched, nearest scope first; constants are never consulted, and a
     * name absent from the whole chain throws IllegalArgumentException.
     */
    public final n_2 lookup(String name) {
        if (((Map) this.variables).containsKey(name)) {
            return (n_2) ((Map) this.variables).get(name);
        }
        Environment2 parentScope = (Environment2) this.parent;
        if (parentScope == null) {
            throw new IllegalArgumentException(String.format("%s is not defined", name));
        }
        return parentScope.lookup(name);
    }

    /**
     * Writes only to this scope; a name listed in this scope's constants is left alone, and a null
     * value removes the binding instead of storing null.
     */
    public final void define(String name, n_2 value) {
        if (((Map) this.constants).containsKey(name)) {
            return;
        }
        if (value == null) {
            ((Map) this.variables).remove(name);
        } else {
            ((Map) this.variables).put(name, value);
        }
    }

    /**
     * A name not bound here but bound in an ancestor is written in the nearest scope that has it,
     * by recursing upward; otherwise it is created in this scope, and the constants check applies
     * only where the write lands.
     */
    public final void assign(String name, n_2 value) {
        if (!((Map) this.variables).containsKey(name)) {
            Environment2 parentScope = (Environment2) this.parent;
            if (parentScope != null && parentScope.isDefined(name)) {
                ((Environment2) this.parent).assign(name, value);
                return;
            }
        }
        if (((Map) this.constants).containsKey(name)) {
            return;
        }
        if (value == null) {
            ((Map) this.variables).remove(name);
        } else {
            ((Map) this.variables).put(name, value);
        }
    }

    public final boolean isDefined(String name) {
        if (((Map) this.variables).containsKey(name)) {
            return true;
        }
        Environment2 parentScope = (Environment2) this.parent;
        if (parentScope != null) {
            return parentScope.isDefined(name);
        }
        return false;
    }
}
