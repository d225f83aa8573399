/*
 * Reorders the coin list of a home view state by the chosen sorting option and returns a copied
 * state with the new order. Each option maps to one comparator nested here. Most comparators treat
 * a null price, volume, percent difference or sequence as zero, and each Desc variant swaps the
 * operands of its Asc twin. The New option chains a new-first comparator with descending volume.
 * The input state is not changed, so the caller must keep the returned copy.
 */
package ralrevik.application.ui.main.ui.instant

import ralrevik.application.ui.main.ui.instant.models.InstantTradeCoin

class SortCoinsContinuation(
  private val state: InstantHomeViewModel.ViewState,
  private val sortOption: InstantCoinsFragment.CoinSortingOption,
) {
  /**
   * sortedWith is stable, so coins that compare equal keep the order they had in state.coins.
   */
  operator fun invoke(): InstantHomeViewModel.ViewState {
    val sorted =
      when (sortOption) {
        InstantCoinsFragment.CoinSortingOption.CoinsAsc ->
          state.coins.sortedWith(CoinNameAscComparator())
        InstantCoinsFragment.CoinSortingOption.CoinsDesc ->
          state.coins.sortedWith(CoinNameDescComparator())
        InstantCoinsFragment.CoinSortingOption.VolumeAsc ->
          state.coins.sortedWith(VolumeAscComparator())
        InstantCoinsFragment.CoinSortingOption.VolumeDesc ->
          state.coins.sortedWith(VolumeDescComparator())
        InstantCoinsFragment.CoinSortingOption.PriceAsc ->
          state.coins.sortedWith(PriceAscComparator())
        InstantCoinsFragment.CoinSortingOption.PriceDesc ->
          state.coins.sortedWith(PriceDescComparator())
        InstantCoinsFragment.CoinSortingOption.PercentDiffAsc ->
          state.coins.sortedWith(PercentDiffAscComparator())
        InstantCoinsFragment.CoinSortingOption.PercentDiffDesc ->
          state.coins.sortedWith(PercentDiffDescComparator())
        InstantCoinsFragment.CoinSortingOption.Trending ->
          state.coins.sortedWith(SequenceComparator())
        InstantCoinsFragment.CoinSortingOption.New ->
          state.coins.sortedWith(NewThenVolumeComparator(NewFirstComparator()))
      }

    // New and trending orders only replace the stored option while refreshing; otherwise it is left as it was.
    return if (!sortOption.byNew() && !sortOption.byTrending() || state.isRefreshing) {
      // Since && binds tighter than ||, this branch runs for every option except New and Trending,
      // and for all options while state.isRefreshing is true.
      state.copy(coins = sorted, sortOption = sortOption)
    } else {
      state.copy(coins = sorted)
    }
  }

  /**
   * A missing price sorts as 0.0; for example, prices null, 5.0 and -1.0 ascend as -1.0, null,
   * 5.0.
   */
  class PriceAscComparator : Comparator<InstantTradeCoin> {
    override fun compare(o1: InstantTradeCoin, o2: InstantTradeCoin): Int =
      (o1.price ?: 0.0) compareTo (o2.price ?: 0.0)
  }

  class PriceDescComparator : Comparator<InstantTradeCoin> {
    override fun compare(o1: InstantTradeCoin, o2: InstantTradeCoin): Int =
      (o2.price ?: 0.0) compareTo (o1.price ?: 0.0)
  }

  /**
   * compareValues ranks a null name below any non-null name, so with the operands swapped, coins
   * without a name come last here.
   */
  class CoinNameDescComparator : Comparator<InstantTradeCoin> {
    override fun compare(o1: InstantTradeCoin, o2: InstantTradeCoin): Int =
      compareValues(o2.coinFullName, o1.coinFullName)
  }

  /**
   * Coins without a name come first, because compareValues treats null as the smallest value.
   */
  class CoinNameAscComparator : Comparator<InstantTradeCoin> {
    override fun compare(o1: InstantTradeCoin, o2: InstantTradeCoin): Int =
      compareValues(o1.coinFullName, o2.coinFullName)
  }

  class VolumeAscComparator : Comparator<InstantTradeCoin> {
    override fun compare(o1: InstantTradeCoin, o2: InstantTradeCoin): Int =
      (o1.tradeValue ?: 0.0) compareTo (o2.tradeValue ?: 0.0)
  }

  class VolumeDescComparator : Comparator<InstantTradeCoin> {
    override fun compare(o1: InstantTradeCoin, o2: InstantTradeCoin): Int =
      (o2.tradeValue ?: 0.0) compareTo (o1.tradeValue ?: 0.0)
  }

  class PercentDiffAscComparator : Comparator<InstantTradeCoin> {
    override fun compare(o1: InstantTradeCoin, o2: InstantTradeCoin): Int =
      (o1.percentDiff ?: 0.0) compareTo (o2.percentDiff ?: 0.0)
  }

  class PercentDiffDescComparator : Comparator<InstantTradeCoin> {
    override fun compare(o1: InstantTradeCoin, o2: InstantTradeCoin): Int =
      (o2.percentDiff ?: 0.0) compareTo (o1.percentDiff ?: 0.0)
  }

  /**
   * The operands are swapped so that true sorts before false, since false is the smaller Boolean.
   */
  class NewFirstComparator : Comparator<InstantTradeCoin> {
    override fun compare(o1: InstantTradeCoin, o2: InstantTradeCoin): Int =
      compareValues(o2.isNew, o1.isNew)
  }

  /**
   * Lower sequence numbers come first, and a missing sequence counts as 0, ahead of any positive
   * one.
   */
  class SequenceComparator : Comparator<InstantTradeCoin> {
    override fun compare(o1: InstantTradeCoin, o2: InstantTradeCoin): Int =
      (o1.sequence ?: 0) compareTo (o2.sequence ?: 0)
  }

  /**
   * Example: coins A (new, volume 10), B (not new, 50) and C (new, 30) come out as C, A, B. New
   * coins come first, and each group runs from high to low volume.
   */
  class NewThenVolumeComparator(
    private val newFirst: Comparator<InstantTradeCoin>,
  ) : Comparator<InstantTradeCoin> {
    override fun compare(o1: InstantTradeCoin, o2: InstantTradeCoin): Int {
      val newCompare = newFirst.compare(o1, o2)
      if (newCompare != 0) return newCompare
      return (o2.tradeValue ?: 0.0) compareTo (o1.tradeValue ?: 0.0)
    }
  }
}
