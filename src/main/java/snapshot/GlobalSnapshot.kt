/*
 * Acts as the root mutable snapshot: its write observer comes from the global write observers at
 * construction, nested snapshots take ids from the shared nextSnapshotId counter under sync, and
 * direct apply fails, so changes move on only through advanceGlobalSnapshot.
 */
package snapshot

internal class GlobalSnapshot(id: Int, invalid: SnapshotIdSet) : MutableSnapshot(
    id, invalid, null,
    // A single observer is used as is; several are combined into one that notifies each in turn.
    sync {
        /**
         * The list is copied, so the combined lambda iterates a fixed set.
         */
        val observers = globalWriteObservers.toMutableList()
        /**
         * With no observers the write observer is null.
         */
        if (observers.isEmpty()) null else observers.singleOrNull() ?: { state: Any -> observers.fastForEach { it(state) } }
    }
) {
    /**
     * Take a nested read-only snapshot.
     */
    override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): Snapshot =
        takeNewSnapshot { invalid ->
            ReadonlySnapshot(sync { nextSnapshotId++ }, invalid, readObserver)
        }

    /**
     * Take a nested mutable snapshot.
     */
    override fun takeNestedMutableSnapshot(
        readObserver: ((Any) -> Unit)?,
        writeObserver: ((Any) -> Unit)?
    ): MutableSnapshot {
        return takeNewSnapshot { invalid ->
            MutableSnapshot(sync { nextSnapshotId++ }, invalid, readObserver, writeObserver)
        }
    }

    override fun apply(): SnapshotApplyResult {
        error("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot")
    }

    override fun advanceGlobalSnapshot() {
        advanceGlobal()
    }

    override fun validate() {
        reportReadonlySnapshotWrite()
    }

    override fun nestedActivated() {
        reportReadonlySnapshotWrite()
    }

    override fun dispose() = sync {
        // A negative pinnedHandle means nothing is pinned; resetting it to -1 stops a second
        // dispose from releasing again.
        if (pinnedHandle >= 0) {
            releaseSnapshot(pinnedHandle)
            pinnedHandle = -1
        }
    }

}
