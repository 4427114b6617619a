/*
 * Immutable value event pairing a long id with an int status. Equality, hashing and the string
 * form all use both fields, so two events match only when id and status are both equal.
 */
package events;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class RefreshDataByIdEvent {
    public final long id;

    public final int status;

    @NotNull
    public final RefreshDataByIdEvent copy(long id, int status) {
        return new RefreshDataByIdEvent(id, status);
    }

    public final long getId() {
        return id;
    }

    /**
     * Returns the same id field as getId; the two are interchangeable.
     */
    public final long getRefreshId() {
        return id;
    }

    public RefreshDataByIdEvent(long id, int status) {
        this.id = id;
        this.status = status;
    }

    public final int getStatus() {
        return status;
    }

    /**
     * Returns the same status field as getStatus.
     */
    public final int getStatusValue() {
        return status;
    }

    @Override
    public boolean equals(@Nullable Object otherValue) {
        if (this == otherValue) {
            return true;
        }
        if (!(otherValue instanceof RefreshDataByIdEvent)) {
            return false;
        }
        RefreshDataByIdEvent other = (RefreshDataByIdEvent) otherValue;
        if (id != other.id) return false;
        return status == other.status;
    }

    @Override
    public int hashCode() {
        // Mixes both fields; for id 1 and status 2 this gives 1 * 31 + 2 = 33.
        return Long.hashCode(id) * 31 + Integer.hashCode(status);
    }

    @NotNull
    @Override
    public String toString() {
        return "RefreshDataByIdEvent(id=" + id + ", status=" + status + ")";
    }

}
