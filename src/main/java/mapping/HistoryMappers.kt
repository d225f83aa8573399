package mapping

/**
 * Mappers handed to FPositionRepoImpl by its Koin definition; the repository maps its entities
 * inline, so they carry no members of their own.
 */
class OrderHistoryMapper

class TradeHistoryMapper

class TransactionHistoryMapper

class LinkedOrderMapper

class PositionMapper

class OpenOrderMapper

class WalletTransactionMapper
