/*
 * Supplies a fixed log prefix for database migration messages, visible only in this file.
 */
package altedor

private object OnDatabaseMigrationLog : Function0<String> {
    override fun invoke() = "Core_AlteDorManager onDatabaseMigration() : "
}
