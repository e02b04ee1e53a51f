package ads2

/**
 * One type serves both callback contracts for the same result type R.
 */
interface AdCallbacks<R> : AdCallback<R>, uc.a_2<R>
