package app.repository.holder

import app.repository.Repository

class SettingsRepositoryHolder(val repository: Repository)
