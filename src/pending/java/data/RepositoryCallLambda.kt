package data

/** 把仓库调用包装成 `() -> Any`。*/
        class RepositoryCallLambda(
            private val repository: ContentRepositoryImpl,
            private val value: Int?,
            private val flag : Boolean
        ) : () -> Any {
            override fun invoke(): Any {
                // Each invoke calls observeContents again with the same value and flag.
                return repository.remoteSource.observeContents(value,flag)
            }
        }
