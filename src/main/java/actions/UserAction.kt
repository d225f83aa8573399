package actions

// A user action; LambdaDispatcher branch 27 only checks that its argument is one.
interface UserAction
