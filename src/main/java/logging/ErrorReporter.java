package logging;

public class ErrorReporter extends Logger {}
