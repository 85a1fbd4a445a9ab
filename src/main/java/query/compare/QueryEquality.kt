/*
 * Compares query model values for structural equality and tests whether they carry no content.
 * Each `same*` function walks two nullable values side by side and passes each field pair to
 * `Checks.sameField`, or to `Checks.sameInput` for the Compare flag and the Between kind. Each
 * `isTrivial*` function walks one value and tests its fields with `Checks.isEmptyField` or
 * `Checks.isBlankField`, and tests inputs against `Unset`. The composite checks call the smaller
 * helpers: conditions reach items and spans, and orders reach endpoints and bounds. The functions
 * keep no state, so they can be called in any order.
 */
package query.compare

import input.Unset
import model.Bounds
import model.Condition
import model.Endpoint
import model.Interval
import model.Item
import model.Limit
import model.Order
import model.Range
import model.SortSpec
import model.Span
import model.Spec
import model.Window
import util.Checks

/**
 * Returns true only when both sides are null, or when both are the same subtype and every listed
 * field matches. Each branch opens with an `is` test on `right`, so differing subtypes, or a null
 * `right` against a non-null `left`, yield false.
 */
fun sameCondition(left: Condition?, right: Condition?): Boolean = when (left) {
    null -> right == null
    is Condition.Literal -> right is Condition.Literal && Checks.sameField(left.body.value, right.body.value)
    is Condition.Group -> {
        // A null item list counts as empty, so a Group whose items are null equals one whose items
        // are an empty list.
        val leftItems = left.body.items ?: emptyList()
        right is Condition.Group
            && Checks.sameField(left.body.left, right.body.left)
            && Checks.sameField(left.body.right, right.body.right)
            && Checks.sameField(left.body.op, right.body.op)
            && (right.body.items ?: emptyList()).let { rightItems ->
                leftItems.size == rightItems.size
                    && leftItems.indices.all { sameItem(leftItems[it], rightItems[it]) }
            }
            && Checks.sameField(left.body.first, right.body.first)
            && Checks.sameField(left.body.second, right.body.second)
            && Checks.sameField(left.body.third, right.body.third)
    }

    is Condition.Compare -> right is Condition.Compare
        && Checks.sameField(left.body.column, right.body.column)
        && Checks.sameInput(left.body.flag, right.body.flag)

    is Condition.Between -> right is Condition.Between
        && sameSpan(left.body.lower, right.body.lower)
        && sameSpan(left.body.upper, right.body.upper)
        && Checks.sameInput(left.body.kind, right.body.kind)
        && right.body.extra.let { rightExtra ->
            when (val leftExtra = left.body.extra) {
                // A missing extra limit matches only another missing one, and a Ranged limit never
                // matches a Single one.
                null -> rightExtra == null
                is Limit.Ranged -> rightExtra is Limit.Ranged
                    && Checks.sameField(leftExtra.body.min, rightExtra.body.min)
                    && Checks.sameField(leftExtra.body.max, rightExtra.body.max)
                is Limit.Single -> rightExtra is Limit.Single
                    && Checks.sameField(leftExtra.body.value, rightExtra.body.value)
            }
        }

    is Condition.Membership -> right is Condition.Membership
        && Checks.sameField(left.body.target, right.body.target)
        && right.body.list.let { rightList ->
            val leftList = left.body.list
            // `&&` binds tighter than `||`, so this reads as "both lists null, or all four fields
            // match". If only one list is null, its fields reach `Checks.sameField` as null, and
            // the result then depends on how that function treats null against a value.
            leftList == null && rightList == null
                || Checks.sameField(leftList?.first, rightList?.first)
                && Checks.sameField(leftList?.second, rightList?.second)
                && Checks.sameField(leftList?.third, rightList?.third)
                && Checks.sameField(leftList?.fourth, rightList?.fourth)
        }
}

/**
 * Returns early only when both sides are null. If just one side is null, its fields go to
 * `Checks.sameField` as nulls instead of failing at once. `sameSpec`, `sameBounds` and `sameValue`
 * follow the same pattern, unlike the sealed-type comparisons, which reject a one-sided null.
 */
fun sameRange(left: Range?, right: Range?): Boolean {
    if (left == null && right == null) return true
    return Checks.sameField(left?.min, right?.min) && Checks.sameField(left?.max, right?.max)
}

/**
 * A null `left` matches only a null `right`. Otherwise the column is checked first, and a mismatch
 * there returns false before the spec is examined.
 */
fun sameOrder(left: Order?, right: Order?): Boolean {
    if (left == null) return right == null
    return when (left) {
        is Order.Sorted -> {
            if (right !is Order.Sorted || !Checks.sameField(left.body.column, right.body.column)) return false
            val rightSpec = right.body.spec
            // The spec variants must agree in kind. A Ranged spec compares three bounds, and a
            // Simple spec compares one.
            val specsMatch = when (val leftSpec = left.body.spec) {
                null -> rightSpec == null
                is SortSpec.Ranged -> rightSpec is SortSpec.Ranged
                    && Checks.sameField(leftSpec.body.value, rightSpec.body.value)
                    && sameValue(leftSpec.body.endpoint, rightSpec.body.endpoint)
                    && sameBounds(leftSpec.body.third, rightSpec.body.third)
                    && sameBounds(leftSpec.body.second, rightSpec.body.second)
                    && sameBounds(leftSpec.body.first, rightSpec.body.first)
                is SortSpec.Simple -> rightSpec is SortSpec.Simple
                    && Checks.sameField(leftSpec.body.value, rightSpec.body.value)
                    && sameValue(leftSpec.body.endpoint, rightSpec.body.endpoint)
                    && sameBounds(leftSpec.body.bounds, rightSpec.body.bounds)
            }
            // The order's own endpoint is compared only after the spec has matched, because `&&`
            // short-circuits.
            specsMatch && sameValue(left.body.endpoint, right.body.endpoint)
        }
    }
}

fun sameSpec(left: Spec?, right: Spec?): Boolean {
    if (left == null && right == null) return true
    return Checks.sameField(left?.column, right?.column)
        && Checks.sameField(left?.third, right?.third)
        && Checks.sameField(left?.second, right?.second)
        && Checks.sameField(left?.value, right?.value)
        && Checks.sameField(left?.first, right?.first)
        && Checks.sameField(left?.bounds, right?.bounds)
}

/**
 * Empty items carry no fields, so any two Empty items are equal. Named items are equal only when
 * their names match.
 */
fun sameItem(left: Item?, right: Item?): Boolean = when (left) {
    null -> right == null
    is Item.Empty -> right is Item.Empty
    is Item.Named -> right is Item.Named && Checks.sameField(left.body.name, right.body.name)
}

fun sameBounds(left: Bounds?, right: Bounds?): Boolean {
    if (left == null && right == null) return true
    return Checks.sameField(left?.max, right?.max) && Checks.sameField(left?.min, right?.min)
}

/**
 * A Bounded window compares both of its fields, and it never matches a Single window.
 */
fun sameWindow(left: Window?, right: Window?): Boolean = when (left) {
    null -> right == null
    is Window.Bounded -> right is Window.Bounded
        && Checks.sameField(left.body.second, right.body.second)
        && Checks.sameField(left.body.first, right.body.first)
    is Window.Single -> right is Window.Single && Checks.sameField(left.body.value, right.body.value)
}

/**
 * Used by `sameCondition` for a Between condition's lower and upper spans.
 */
fun sameSpan(left: Span?, right: Span?): Boolean = when (left) {
    null -> right == null
    is Span.Bounded -> right is Span.Bounded
        && Checks.sameField(left.body.min, right.body.min)
        && Checks.sameField(left.body.max, right.body.max)
    is Span.Single -> right is Span.Single && Checks.sameField(left.body.value, right.body.value)
}

/**
 * For Nested intervals, `lower` and `upper` are read through safe calls. A null `lower` on one
 * side therefore compares as nulls against the other side's `max` and `min`, rather than failing
 * outright.
 */
fun sameInterval(left: Interval?, right: Interval?): Boolean = when (left) {
    null -> right == null
    is Interval.Bounded -> right is Interval.Bounded
        && Checks.sameField(left.body.max, right.body.max)
        && Checks.sameField(left.body.min, right.body.min)
    is Interval.Single -> right is Interval.Single && Checks.sameField(left.body.value, right.body.value)
    is Interval.Nested -> right is Interval.Nested
        && Checks.sameField(left.body.min, right.body.min)
        && Checks.sameField(left.body.lower?.max, right.body.lower?.max)
        && Checks.sameField(left.body.lower?.min, right.body.lower?.min)
        && Checks.sameField(left.body.upper?.max, right.body.upper?.max)
        && Checks.sameField(left.body.upper?.min, right.body.upper?.min)
}

/**
 * Compares `min`, `max` and `second`. Both sides null is an early match, and one null side sends
 * nulls to `Checks.sameField`.
 */
fun sameValue(left: Endpoint?, right: Endpoint?): Boolean {
    if (left == null && right == null) return true
    return Checks.sameField(left?.min, right?.min)
        && Checks.sameField(left?.max, right?.max)
        && Checks.sameField(left?.second, right?.second)
}

/**
 * A null condition is trivial. Otherwise each variant is trivial only when every field that
 * `sameCondition` would compare is empty.
 */
fun isTrivialCondition(condition: Condition?): Boolean {
    if (condition == null) return true
    return when (condition) {
        is Condition.Literal -> Checks.isEmptyField(condition.body.value)
        is Condition.Group -> Checks.isEmptyField(condition.body.left)
            && Checks.isEmptyField(condition.body.right)
            && Checks.isEmptyField(condition.body.op)
            && (condition.body.items ?: emptyList()).all { item ->
                    when (item) {
                        // Null and Empty items add no content. A null or empty item list passes,
                        // because `all` on an empty list is true.
                        null -> true
                        is Item.Empty -> true
                        is Item.Named -> Checks.isEmptyField(item.body.name)
                    }
                }
            && Checks.isEmptyField(condition.body.first)
            && Checks.isEmptyField(condition.body.second)
            && Checks.isEmptyField(condition.body.third)
        is Condition.Compare -> Checks.isEmptyField(condition.body.column) && condition.body.flag is Unset
        is Condition.Between -> isTrivialSpan(condition.body.lower)
            && isTrivialSpan(condition.body.upper)
            && condition.body.kind is Unset
            && when (val extra = condition.body.extra) {
                // An absent extra limit adds no content. A present limit is trivial only when each
                // of its fields is empty.
                null -> true
                is Limit.Ranged -> Checks.isEmptyField(extra.body.min) && Checks.isEmptyField(extra.body.max)
                is Limit.Single -> Checks.isEmptyField(extra.body.value)
            }
        is Condition.Membership -> Checks.isEmptyField(condition.body.target)
            && condition.body.list.let { list ->
                list == null
                    || Checks.isEmptyField(list.first)
                    && Checks.isEmptyField(list.second)
                    && Checks.isEmptyField(list.third)
                    && Checks.isEmptyField(list.fourth)
            }
    }
}

/**
 * The spec's `value` is tested with `isBlankField`, while the column and endpoints use
 * `isEmptyField`. Changing either check changes which orders count as trivial.
 */
fun isTrivialOrder(order: Order?): Boolean {
    if (order == null) return true
    return when (order) {
        is Order.Sorted -> Checks.isEmptyField(order.body.column)
            && when (val spec = order.body.spec) {
                null -> true
                is SortSpec.Ranged -> Checks.isBlankField(spec.body.value)
                    && isTrivialValue(spec.body.endpoint)
                    && isTrivialBounds(spec.body.third)
                    && isTrivialBounds(spec.body.second)
                    && isTrivialBounds(spec.body.first)
                is SortSpec.Simple -> Checks.isBlankField(spec.body.value)
                    && (spec.body.endpoint == null || isTrivialValue(spec.body.endpoint))
                    && isTrivialBounds(spec.body.bounds)
            }
            && isTrivialValue(order.body.endpoint)
    }
}

/**
 * Here `first` and `bounds` use `isBlankField`, while the other four fields use `isEmptyField`.
 */
fun isTrivialSpec(spec: Spec?): Boolean {
    if (spec == null) return true
    return Checks.isEmptyField(spec.column)
        && Checks.isEmptyField(spec.third)
        && Checks.isEmptyField(spec.second)
        && Checks.isEmptyField(spec.value)
        && Checks.isBlankField(spec.first)
        && Checks.isBlankField(spec.bounds)
}

/**
 * Trivial when both limits are empty. A null `bounds` is trivial too, which is why
 * `isTrivialOrder` can pass nullable bounds straight in.
 */
fun isTrivialBounds(bounds: Bounds?): Boolean {
    if (bounds == null) return true
    return Checks.isEmptyField(bounds.max) && Checks.isEmptyField(bounds.min)
}

/**
 * For Bounded windows both fields use `isBlankField`, but a Single window's value uses
 * `isEmptyField`.
 */
fun isTrivialWindow(window: Window?): Boolean {
    if (window == null) return true
    return when (window) {
        is Window.Bounded -> Checks.isBlankField(window.body.second) && Checks.isBlankField(window.body.first)
        is Window.Single -> Checks.isEmptyField(window.body.value)
    }
}

/**
 * Used by `isTrivialCondition` for a Between condition's lower and upper spans.
 */
fun isTrivialSpan(span: Span?): Boolean {
    if (span == null) return true
    return when (span) {
        is Span.Bounded -> Checks.isEmptyField(span.body.min) && Checks.isEmptyField(span.body.max)
        is Span.Single -> Checks.isEmptyField(span.body.value)
    }
}

/**
 * A Bounded interval uses `isEmptyField`, while Single and Nested intervals use `isBlankField`. A
 * Nested interval with null `lower` and `upper` passes those reads to `isBlankField` as nulls.
 */
fun isTrivialInterval(interval: Interval?): Boolean {
    if (interval == null) return true
    return when (interval) {
        is Interval.Bounded -> Checks.isEmptyField(interval.body.max) && Checks.isEmptyField(interval.body.min)
        is Interval.Single -> Checks.isBlankField(interval.body.value)
        is Interval.Nested -> Checks.isBlankField(interval.body.min)
            && Checks.isBlankField(interval.body.lower?.max)
            && Checks.isBlankField(interval.body.lower?.min)
            && Checks.isBlankField(interval.body.upper?.max)
            && Checks.isBlankField(interval.body.upper?.min)
    }
}

/**
 * A null endpoint is trivial. Otherwise `min`, `max` and `second` must all be empty, the same
 * three fields that `sameValue` compares.
 */
fun isTrivialValue(value: Endpoint?): Boolean {
    if (value == null) return true
    return Checks.isEmptyField(value.min) && Checks.isEmptyField(value.max) && Checks.isEmptyField(value.second)
}
