package app.logging;

public class ErrorReporter extends logging.ErrorReporter {}
