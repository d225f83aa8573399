package logging;

public class Logger2 extends Logger {}
