package app.statement.mapper

/** The statement mapper StatementRepoImpl is given; the mapping itself is written out in the repository. */
class StatementMapper
