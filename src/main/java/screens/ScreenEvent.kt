package screens

// A screen event; LambdaDispatcher branch 14 only checks that its argument is one.
interface ScreenEvent
